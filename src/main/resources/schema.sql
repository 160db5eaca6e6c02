-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1,
    joiningdate text not null default 'NA',
    empcat text not null default 'NA'
);

-- leave allocation (Laest_New_Faculty_Leaves and its older versions)

-- years of a unit; status 2 marks the latest year
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    year text not null,
    status integer not null default 1
);

-- salary periods of a year, dates as dd-MM-yyyy
create table trueguide.tsalperiodtbl (
    spid serial primary key,
    instid integer not null,
    batchid integer not null,
    fromdt text not null,
    tilldt text not null
);

-- leave types; the forms allot CL, EL and ML by name and expect CL as the first type
create table trueguide.tleavetypetbl (
    leavetypeid serial primary key,
    leavetype text not null
);
insert into trueguide.tleavetypetbl(leavetype) values ('CL'), ('EL'), ('ML'), ('LWP'), ('CML'), ('OD'), ('COMPOFF');

-- leaves allotted to staff for a year; totalleaves -1: no limit
create table trueguide.tteacherleavetbl (
    tleaveid serial primary key,
    totalleaves numeric not null,
    leavetype text not null,
    usrid integer not null,
    instid integer not null,
    leavetypeid integer not null,
    batchid integer not null
);

-- leaves taken; status 1 half day, 2 full day; appstat 1 approved
create table trueguide.tleavestattbl (
    usrid integer not null,
    instid integer not null,
    batchid integer not null,
    leavetype text not null,
    status integer not null,
    appstat integer not null
);

-- staff punches (epoch seconds)
create table trueguide.tstafftripstbl (
    stid serial primary key,
    usrid integer not null,
    instid integer not null,
    epoch bigint not null
);

-- holidays of a unit
create table trueguide.tholidays (
    id serial primary key,
    dt date not null,
    dsc text,
    instid integer not null
);

-- staff attendance by day
create table trueguide.tacdmemployeeattendencetbl (
    usrid integer not null,
    attdate date not null,
    instid integer not null,
    leavetype text not null default 'NA'
);
